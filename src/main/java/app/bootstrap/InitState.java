package app.bootstrap;

/**
 * Whether AppInitializer has already run in this process.
 */
public final class InitState {
    public boolean initialized;
}
