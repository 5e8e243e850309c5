package c4;

import w4.t_2;

/**
 * DRM session event listener of the ExoPlayer copy (obfuscated names): d acquired (with its
 * state), k keys loaded, q manager error, t keys restored, B keys removed, p released.
 */
public interface m_2 {
    void d(int windowIndex, t_2 periodId, int state);

    void k(int windowIndex, t_2 periodId);

    void q(int windowIndex, t_2 periodId, Exception error);

    void t(int windowIndex, t_2 periodId);

    void B(int windowIndex, t_2 periodId);

    void p(int windowIndex, t_2 periodId);
}
