/*
 * Holds the suspended state of AccountViewModel.load between resumptions: its fields keep load's
 * working values and latest result, and resuming feeds this object back into load.
 */
package app.account;

import model.SavedDeliveryState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

  public AccountHeader request;

  public SavedDeliveryState flow;

  public Object result;

  public int state;
  public final AccountViewModel viewModel;
  public AccountViewModel owner;

  public LoadContinuation(AccountViewModel viewModel, Continuation continuation) {
    super(continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {

    this.result = result;

    // Sets the sign bit of state, so 1 becomes 0x80000001, before re-entering load with null
    // arguments and this object.
    state |= 0x80000000;

    return AccountViewModel.load(this.viewModel, null, null, this);
  }
}
