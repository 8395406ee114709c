/*
 * Routes the canvas's mouse and motion events to one active tool handler. The dispatcher registers
 * itself on the canvas when built, and a tool set later is attached so it can reach the canvas
 * through the dispatcher. The dispatcher also holds a context menu and a blank-area menu, each
 * shown at canvas coordinates on request, plus a refreshable that tools can fetch.
 */
package drarivan;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Dispatches mouse and tool events to active tool.
 *
 */
public final class MouseDispatcher implements MouseListener, MouseMotionListener {

    /**
     * While null, every mouse event is dropped.
     */
    private ToolHandler tool = null;
    private Refreshable2 refreshable = null;
    private ContextMenu2 contextMenu = null;
    private ContextMenu2 blankMenu = null;
    private ChartCanvas canvas;

    public MouseDispatcher(ChartCanvas canvas) {
        // The canvas is stored before the listeners are added, so getCanvas works as soon as
        // events arrive.
        this.canvas = canvas;
        canvas.addMouseMotionListener(this);
        canvas.addMouseListener(this);
    }

    /**
     * Sets active tool.
     */
    public final void setTool(Refreshable2 refreshable, ToolHandler tool) {
        // attach runs before the refreshable is stored, so a tool's onAttach sees the previous
        // refreshable through getRefreshable. The old tool is simply replaced.
        this.tool = tool;
        if (tool != null) {
            tool.attach(this);
        }
        this.refreshable = refreshable;
    }

    public final void setContextMenu(ContextMenu2 menu) {
        this.contextMenu = menu;
    }

    public final void setBlankMenu(ContextMenu2 menu) {
        this.blankMenu = menu;
    }

    /**
     * Shows context menu on specified coordinates (attached to canvas)
     */
    public final void showContextMenu(int x, int y) {
        // Does nothing until a menu has been set.
        if (canvas != null && this.contextMenu != null) {
            this.contextMenu.show(canvas, x, y);
        }
    }

    /**
     * Shows blank area menu on specified coordinates (attached to canvas)
     */
    public final void showBlankMenu(int x, int y) {
        if (canvas != null && this.blankMenu != null) {
            this.blankMenu.show(canvas, x, y);
        }
    }

    public final ToolHandler getTool() {
        return tool;
    }

    public final ChartCanvas getCanvas() {
        return canvas;
    }

    public final Refreshable2 getRefreshable() {
        return refreshable;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        // Each event method forwards to the tool only when one is set.
        if (tool != null) {
            tool.mouseClicked(e);
        }
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        if (tool != null) {
            tool.mousePressed(e);
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        if (tool != null) {
            tool.mouseReleased(e);
        }
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        if (tool != null) {
            tool.mouseEntered(e);
        }
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        if (tool != null) {
            tool.mouseExited(e);
        }
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        if (tool != null) {
            tool.mouseDragged(e);
        }
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        if (tool != null) {
            tool.mouseMoved(e);
        }
    }
}
