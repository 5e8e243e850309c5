package w4;

import java.io.IOException;

/**
 * Media source event listener of the ExoPlayer copy (obfuscated names): D downstream format
 * changed, F load started, J load error, m load canceled, x load completed.
 */
public interface x_2 {
    void D(int windowIndex, t_2 periodId, o_2 mediaLoadData);

    void F(int windowIndex, t_2 periodId, j_2 loadEventInfo, o_2 mediaLoadData);

    void J(int windowIndex, t_2 periodId, j_2 loadEventInfo, o_2 mediaLoadData, IOException error, boolean canceled);

    void m(int windowIndex, t_2 periodId, j_2 loadEventInfo, o_2 mediaLoadData);

    void x(int windowIndex, t_2 periodId, j_2 loadEventInfo, o_2 mediaLoadData);
}
