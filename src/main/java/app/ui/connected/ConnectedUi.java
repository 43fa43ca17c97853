/*
 * A non-instantiable namespace; SliderConfig keeps only its host, stored untyped as Object and
 * fixed at construction.
 */
package app.ui.connected;

/**
 * Parts of the connected screen's slider.
 */
public final class ConnectedUi {
    private ConnectedUi() {
    }

    /** Holds the AnkoContext whose owner hears the slider's release. */
    public static final class SliderConfig {
        public final Object host;

        public SliderConfig(Object host) {
            this.host = host;
        }
    }
}
