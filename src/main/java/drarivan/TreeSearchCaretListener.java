/*
 * Searches a TreeSearchPanel's tree as the user types: on each caret move in the search field it
 * looks for a matching child under the selected node, then selects it and scrolls to it.
 */
package drarivan;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class TreeSearchCaretListener implements CaretListener
{

	TreeSearchCaretListener( TreeSearchPanel owner ) {  this.owner = owner;  }


	/* (non-Javadoc)
	 * @see javax.swing.event.CaretListener#caretUpdate(javax.swing.event.CaretEvent)
	 */
	@Override
	public final void caretUpdate( CaretEvent e )
	{
		String searchString = owner.searchField.getText();
		DefaultMutableTreeNode activeNode = (DefaultMutableTreeNode) owner.tree.getLastSelectedPathComponent();

		if( searchString.trim().equals( "" ) ) return;
		// With nothing selected the search starts from the root.
		if( activeNode == null ) activeNode = owner.rootNode;

		// A selected leaf searches among its siblings, so typing keeps working after a match is
		// selected.
		if( activeNode.getChildCount() == 0 && activeNode != owner.rootNode )
			activeNode = (DefaultMutableTreeNode) activeNode.getParent();

		int foundNodeIndex = owner.findMatchingChild( activeNode, searchString );

		// A negative index means no match, which leaves the selection as it was.
		if( foundNodeIndex >= 0 )
		{
			DefaultMutableTreeNode foundNode = (DefaultMutableTreeNode)activeNode.getChildAt( foundNodeIndex );
			owner.tree.setSelectionPath( new TreePath( foundNode.getPath() ) );
			owner.tree.scrollPathToVisible( new TreePath( foundNode.getPath() ) );
		}
	}

	private TreeSearchPanel owner;

}
