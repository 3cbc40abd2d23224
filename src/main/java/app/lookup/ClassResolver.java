/*
 * Declares a one-method contract that turns a Java Class into a ResolvedClass.
 */
package app.lookup;

public interface ClassResolver {
    ResolvedClass resolve(Class<?> type);
}
