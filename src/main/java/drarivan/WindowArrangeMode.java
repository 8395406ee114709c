/*
 * The window commands WindowArrangeAction handles; each constant picks one label and one behavior.
 */
package drarivan;

public enum WindowArrangeMode {
    Horizontal,
    Vertical,
    Cascade,
    Arrange,
    Minimize,
    RestoreAll,
    Close
}
