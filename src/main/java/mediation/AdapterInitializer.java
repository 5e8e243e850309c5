package mediation;

import java.util.ArrayList;

/**
 * A mediation adapter's initialisation and the listeners waiting for it.
 */
public final class AdapterInitializer {
    public final ArrayList<InitializerListener> listeners = new ArrayList<>();
}
