package drarivan;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * Shows a preview image of chosen file.
 */
final class ImagePreview extends JComponent implements PropertyChangeListener {

	private ImageIcon preview = null;
	/**
	 * Fixed at 100 by 50 pixels; wider images are scaled to the component width.
	 */
	private Dimension previewSize = new Dimension(100, 50);

	/**
	 * Constructs a frame to hold image chosen.
	 */
	public ImagePreview(FileChooser chooser,JFileChooser fc) {
		setPreferredSize(previewSize);
		fc.addPropertyChangeListener(this);
	}

	/**
	 * Linked to FileChooser when a file achosen changes scaling it to fit
	 * window.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		String prop = e.getPropertyName();

		// If a file became selected, find out which one.
		if (prop == JFileChooser.SELECTED_FILE_CHANGED_PROPERTY
				&& isShowing()) {
			File file = (File) e.getNewValue();
			if (file == null) {
				preview = null;
			} else {
				ImageIcon icon = new ImageIcon(file.getPath());
				if (icon.getIconWidth() > getWidth()) {
					// A height of -1 keeps the aspect ratio, so a 400x200 image in a 100-wide box
					// becomes 100x50.
					preview = new ImageIcon(icon.getImage()
							.getScaledInstance(getWidth(), -1,
									Image.SCALE_DEFAULT));
				} else { // no need to resize
					preview = icon;
				}
			}
			repaint();
		}

	}

	/**
	 * Renders image on screen.
	 */
	public void paint(Graphics g) {
		if (preview != null) {
			// Centres the image in the component.
			int x = getWidth() / 2 - preview.getIconWidth() / 2;
			int y = getHeight() / 2 - preview.getIconHeight() / 2;
			// A minimum left margin of 5 and top of 0 keep oversized images pinned to the
			// top-left.
			preview.paintIcon(this, g, (x < 5) ? 5 : x, (y < 0) ? 0 : y);
		}
	}

}
