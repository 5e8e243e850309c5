package y3;

/**
 * ExoPlayer's BasePlayer under its R8 name, as far as the trimmer uses it: z(command, positionMs)
 * seeks within the current item.
 */
public interface e_2 {
    void z(int seekCommand, long positionMs);
}
