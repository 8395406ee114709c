/*
 * Holds process-wide registries and stores that are built lazily. Each getter creates its object
 * on the first call, keeps it in a static field and returns that same instance afterwards. The
 * indicator registry registers everything when it is created. The type registry pairs data classes
 * with the chart frame classes that display them. The theme and layout stores are file-backed
 * stores under the application directory and are reindexed once, on creation. The layout store has
 * the deepest chain: drawing types feed one drawing serializer, which is shared by the chart data
 * handler and chart serializer, and the layout serializer wraps the chart serializer.
 */
package drarivan;

import java.io.File;

public final class AppServices {
    private static DatasetStore layoutStore = null;
    private static DatasetStore themeStore = null;

    private static IndicatorRegistry indicatorRegistry = null;    
    private static DatasetLauncher typeRegistry = null;
    

    public static IndicatorRegistry getIndicatorRegistry() {
        // Built only once, so a later call returns the registry that registerAll has already
        // filled.
        if (indicatorRegistry == null) {
            indicatorRegistry = new IndicatorRegistry();
            indicatorRegistry.registerAll();
        }
        return indicatorRegistry;
    }
    

    public static DatasetLauncher getTypeRegistry() {
        if (typeRegistry == null) {
            // Each data class is paired with the frame class that opens it. XY and histogram data
            // share the number-series frame, while OHLC and generic time series share the
            // time-series frame.
            typeRegistry = new DatasetLauncher();
            typeRegistry.register(XYSeriesData.class, NumberSeriesChartFrame.class);
            typeRegistry.register(HistogramData.class, NumberSeriesChartFrame.class);
            typeRegistry.register(OhlcTimeSeries.class, TimeSeriesChartFrame.class);
            typeRegistry.register(IntradaySeries.class, IntradayChartFrame.class);
            typeRegistry.register(TimeSeriesData.class, TimeSeriesChartFrame.class);
        }
        return typeRegistry;
    }
    

    public static DatasetStore getThemeStore() {
        if (themeStore == null) {
            // Theme files live in a Theme subdirectory of the application directory, joined with
            // the platform separator.
            File themeStoreDir = new File( 
                    AppStartup.getAppDirectory() + File.separator + "Theme"
            );
            ThemeFileHandler handler = new ThemeFileHandler( themeStoreDir);
            themeStore = new DatasetStore( themeStoreDir, "theme", handler);
            // Reindex runs only when the store is created; later calls return the store without
            // reindexing.
            themeStore.reindex();
        }
        return themeStore;
    }

    
    /**
     * Declares InstantiationException and IllegalAccessException, so callers must handle them. The
     * field is assigned only after the whole chain is built, so if any step throws, layoutStore
     * stays null and the next call starts over.
     */
    public static DatasetStore getLayoutStore() throws IllegalAccessException, InstantiationException {
        if (layoutStore == null) {
            // The drawing types listed below are the ones made known to this serializer before it
            // is shared with the chart handler and chart serializer.
            DrawingSerializer drawingSerializer = new DrawingSerializer();
            drawingSerializer.registerDrawingType( FibonacciTimeExtensions.class);
            drawingSerializer.registerDrawingType( FibonacciFanLines.class);
            drawingSerializer.registerDrawingType( FibonacciTimeZones.class);
            drawingSerializer.registerDrawingType( FibonacciTrendGrid.class);        
            drawingSerializer.registerDrawingType( FibonacciArc.class);
            drawingSerializer.registerDrawingType( FibonacciRetracements.class);            
            drawingSerializer.registerDrawingType( FibonacciTrendChannel.class);
            drawingSerializer.registerDrawingType( FibonacciLevels.class);
            drawingSerializer.registerDrawingType( GannFan.class);            
            drawingSerializer.registerDrawingType( SpeedResistanceFan.class);            
            drawingSerializer.registerDrawingType( ElliottWaves.class);            
            drawingSerializer.registerDrawingType( ArcShape.class);            
            drawingSerializer.registerDrawingType( MultiLine.class);        
            drawingSerializer.registerDrawingType( TriangleShape.class);
            drawingSerializer.registerDrawingType( TextLabel.class);   
            drawingSerializer.registerDrawingType( RectangleShape.class);
            drawingSerializer.registerDrawingType( VerticalLine.class);
            drawingSerializer.registerDrawingType( HorizontalLine.class);
            drawingSerializer.registerDrawingType( SemiLogLine.class);
            drawingSerializer.registerDrawingType( ImageShape.class);
            drawingSerializer.registerDrawingType( LineShape.class);
            drawingSerializer.registerDrawingType( LinearRegressionIndicator.class);
            drawingSerializer.registerDrawingType( StandardDeviationChannel.class);
            drawingSerializer.registerDrawingType( RaffRegressionChannel.class);
            drawingSerializer.registerDrawingType( StandardErrorChannel.class);
            drawingSerializer.registerDrawingType( PolynomialRegression.class);  
            drawingSerializer.registerDrawingType( ExponentialRegressionIndicator.class);
            drawingSerializer.registerDrawingType( LogarithmicRegression.class);  
            drawingSerializer.registerDrawingType( HyperbolicRegressionIndicator.class);  
            drawingSerializer.registerDrawingType( PotentialRegression.class);  
            drawingSerializer.registerDrawingType( KernelRegressionIndicator2.class);            
            drawingSerializer.registerDrawingType( DataContainer.class);            
            // The same drawing serializer instance is passed to both the chart data handler and
            // the chart serializer.
            ChartDataHandler chartDataHandler = new ChartDataHandler( drawingSerializer);
            ChartSerializer chartSerializer = new ChartSerializer( chartDataHandler, drawingSerializer);
            LayoutSerializer layoutSerializer = new LayoutSerializer( chartSerializer);
            File layoutStoreDir =
                    new File( AppStartup.getAppDirectory() + File.separator + "Layout");
            // Stored in a Layout subdirectory under the layout label, and reindexed once on
            // creation like the theme store.
            layoutStore = new DatasetStore( layoutStoreDir, "layout", layoutSerializer);
            layoutStore.reindex();
        }
        return layoutStore;
    }
}
