package app.lookup;

/**
 * The resolved description of a Java class that a {@link ClassResolver} returns.
 */
public class ResolvedClass {
}
