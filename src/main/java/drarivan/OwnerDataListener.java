/*
 * Sends data events from a watched series to its indicator: each new result processes the new bars
 * through update, while start, finish and cancel each cause a full recalculate.
 */
package drarivan;

final class OwnerDataListener implements ResultListener{
  private SeriesIndicator owner;
  
  @Override
  public final void onFinish(){
    owner.recalculate();
    }
  
  @Override
  public final void onResult(Pair r){
    owner.update();
    }
  
  @Override
  public final void onCancel(){
    owner.recalculate();
    }
  
  @Override
  public final void onStart(){
    owner.recalculate();
    }
  
  OwnerDataListener(SeriesIndicator owner){
    this.owner = owner;
    }
  
  }
