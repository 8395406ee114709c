/*
 * Endless background loop that rewrites the status field every ten seconds with the used, free and
 * total heap in megabytes.
 */
package drarivan;

public final class MemoryMonitor extends Thread {
    private StatusPanel statusPanel;

    public MemoryMonitor( StatusPanel statusPanel) {
        this.statusPanel = statusPanel;
    }
    
    
    public final void run() {
        Runtime runtime = Runtime.getRuntime();
        while (true) {
            // Used memory is total minus free; with 256 MB total and 100 MB free it shows 156, and
            // the int casts drop any fractions.
            double used = (double) (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024;
            double total = (double) runtime.totalMemory() / 1024 / 1024;
            double free = (double) runtime.freeMemory() / 1024 / 1024;
            
            statusPanel.statusField.setText(
                "Memory   Used: " +  (int) used + " MB    Free: " +  (int) free + "MB    Total: " + (int) total + " MB"
            ); 
            
            // An interrupt is caught and ignored, so the loop keeps running.
            try {
                sleep(10000);
            } catch (InterruptedException ex) {
            }
        }
    }
}
