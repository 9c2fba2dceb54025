package app.resources;

/**
 * A source of the app's resources.
 */
public interface ResourceProvider {
}
