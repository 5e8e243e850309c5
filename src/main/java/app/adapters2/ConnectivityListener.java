package app.adapters2;

/**
 * Marks the music page that plays online tracks (MusicListAdapter2.activeSelection).
 */
public interface ConnectivityListener {
}
