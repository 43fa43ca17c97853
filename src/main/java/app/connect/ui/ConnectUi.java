/*
 * Holds one value for the connect screen's slider: the host object, set once in SliderConfigurer's
 * constructor. ConnectUi itself has no instances.
 */
package app.connect.ui;

/**
 * Parts of the connect screen's slider.
 */
public final class ConnectUi {
    private ConnectUi() {
    }

    /** Holds the AnkoContext whose owner hears the slider's release. */
    public static final class SliderConfigurer {
        public final Object host;

        public SliderConfigurer(Object host) {
            this.host = host;
        }
    }
}
