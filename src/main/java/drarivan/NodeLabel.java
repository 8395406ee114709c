/*
 * Wraps a group label; toString returns it, and the type marks a node as a group, not an item.
 */
package drarivan;

final
class NodeLabel {
    private String text = null;
    
    public
    NodeLabel(String label) {
        text = label;
    }
    
    @Override
    public final String
    toString() {
        return text;
    }
}
