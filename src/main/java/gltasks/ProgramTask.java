package gltasks;

import gl.GlProgram;

/**
 * Deletes program on the GL thread and wakes whoever waits on it (app.ads.DispatchRunnable case 24).
 */
public final class ProgramTask {
    public final GlProgram program;

    public ProgramTask(GlProgram program) {
        this.program = program;
    }
}
