package app.base;

/**
 * The application module of the component: it holds nothing, and every component constructor takes
 * it (as null) only for its place in the generated signatures.
 */
public final class AppModule {
    /**
     * Private, so the module is never built; components get it only as null.
     */
    private AppModule() {
    }
}
