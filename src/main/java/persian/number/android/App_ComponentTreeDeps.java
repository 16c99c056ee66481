/*
 * An empty final class with no fields, methods or constructors declared.
 */
package persian.number.android;

public final class App_ComponentTreeDeps {
}
