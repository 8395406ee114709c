package drarivan;

/**
 * Forwards the changes in the histogram to the containing histogram.
 */
final class HistogramChangeListener implements ResultListener {
  
  // The reference to the containing histogram
  private HistogramData owner;
  

  
  @Override
  public final void onFinish() {
    // Every event of the series triggers a full recount of the histogram frequencies.
    owner.updateTotal();
  }
  
  @Override
  public final void onResult(Pair resultPair) {
    owner.updateTotal();
  }
  
  @Override
  public final void onCancel() {
    owner.updateTotal();
  }
  
  @Override
  public final void onStart() {
    owner.updateTotal();
  }
  
    /**
     * Defines the listener used by an histogram
     */
    HistogramChangeListener(HistogramData histogram){
        super();
        // Keeps the histogram whose total is recomputed on each event.
        this.owner = histogram;
    }
    
}// End of class.
