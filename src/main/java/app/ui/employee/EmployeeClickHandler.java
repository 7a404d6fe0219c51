/*
 * Click action for one employee row: it captures the adapter and that row's employee and forwards
 * the employee to the adapter's onEmployeeSelected when clicked.
 */
package app.ui.employee;

import android.view.View;

import allocation.process.EmployeeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmployeeClickHandler extends Lambda implements Function1 {
  public final EmployeeResponse employee;
  public final EmployeeAdapter adapter;

  public EmployeeClickHandler(EmployeeAdapter adapter, EmployeeResponse employee) {
    super(1);
    this.adapter = adapter;
    this.employee = employee;
  }

  @Override
  public Object invoke(Object it) {
    // The clicked View is only checked for null; the result depends on the captured employee,
    // which may itself be null.
    Intrinsics.checkParameterIsNotNull((View) it, "it");
    // Read from the adapter at click time, not at creation, and skipped when null.
    Function1<EmployeeResponse, Unit> onEmployeeSelected = this.adapter.onEmployeeSelected;
    if (onEmployeeSelected != null) {

      onEmployeeSelected.invoke(this.employee);

    }
    return Unit.INSTANCE;
  }
}
