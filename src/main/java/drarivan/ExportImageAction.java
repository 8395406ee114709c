/*
 * Exports the chart as a JPEG file. The user picks a save file, then enters a width and a height,
 * and the chart region of that size is painted into an RGB buffer that ImageIO writes to the file.
 */
package drarivan;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Allows to export the chart to an image file on drive
 */
public final class ExportImageAction extends Action {

    private ChartCanvas chart;

    public ExportImageAction(ChartCanvas chart) {
        this.chart = chart;
        super.configure("Export To Image", "", null);
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        try {
            String[] mask = {"jpg"};
            FileChooser dialog = new FileChooser(mask);
            File file = dialog.chooseFileWithPreview(DialogType.Save, true);
            // A null file ends the action before any size is asked for.
            if (file == null) {
                return;
            }
            // The defaults are 800 by 600. The values are read back after the dialog, so whatever
            // the dialog leaves in them sets the image size.
            Parameter wParam = new Parameter(DataTypes2.longType, "Width", 800);
            Parameter hParam = new Parameter(DataTypes2.longType, "Height", 600);
            ParameterDialog.show("Please enter image size", wParam, hParam);

            Rectangle r = new Rectangle(0, 0,
                    ((Number) wParam.getValue()).intValue(),
                    ((Number) hParam.getValue()).intValue());

            // The RGB type has no alpha channel, which suits JPEG output.
            BufferedImage buffer = new BufferedImage(r.width, r.height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = (Graphics2D) buffer.getGraphics();

            chart.paintRegion(g, r);
            ImageIO.write(buffer, "jpg", file);

        } catch (Exception ex) {
            // Any failure, including an image write error, is printed and its message is shown to
            // the user.
            ex.printStackTrace();
            MessageLog.showMessage(ex.getMessage());
        }
    }
}
