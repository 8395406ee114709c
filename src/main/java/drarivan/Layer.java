package drarivan;

/**
 * Layer on which a chart element is drawn.
 **/
public enum Layer
{
    /**
     * The background layer.
     **/
    BACKGROUND,
    /**
     * The foreground layer.
     **/
    FOREGROUND
}
