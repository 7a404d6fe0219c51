/*
 * Takes a JSON payload and a flag from a selection screen and assigns the asset either an employee
 * or an organization unit. The two are exclusive, so setting one clears the other. The chosen name
 * is then shown in the usage field of the owning fragment.
 */
package audit.objects;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import allocation.process.Asset;
import allocation.process.EmployeeResponse;
import allocation.process.OrganizationUnitResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.google.gson.GsonBuilder;

import vn.com.cyretro.c.amisasset.R;

public final class ObjectUsageUpdater extends Lambda implements Function2
{
  @Override
  public Object invoke (final Object p1, final Object p2)
  {
    final String json = (String) p1;
    final boolean user = (Boolean) p2;
    // The form is marked as changed before parsing, so the flag is set even when the payload turns
    // out to be unusable.
    owner.fragment.changed = true;
    String name = null;
    // True means the payload is parsed as an EmployeeResponse; false means it is parsed as an
    // OrganizationUnitResponse.
    if (user)
    {
      // an unparsable or empty payload is treated as no selection
      Object parsed;
      if (!(json == null || json.length() == 0))
      {
        try
        {
          final GsonBuilder builder = new GsonBuilder();
          builder.setLenient();
          parsed = builder.create().fromJson(json, EmployeeResponse.class);
        }
        catch (final Exception e)
        {
          parsed = null;
        }
      }
      else
      {
        parsed = null;
      }
      final EmployeeResponse response = (EmployeeResponse) parsed;
      if (response != null)
      {
        if (owner.fragment.asset != null)
        {
          // The organization-unit property is cleared before the employee is stored, so the asset
          // never holds both.
          owner.fragment.asset.organizationUnitProperty.setValue(Asset.propertyRefs[10], null);
        }
        if (owner.fragment.asset != null)
        {
          owner.fragment.asset.employeeProperty.setValue(Asset.propertyRefs[8], response);
        }
        name = response.fullName;
      }
    }
    else
    {
      Object parsed;
      if (!(json == null || json.length() == 0))
      {
        try
        {
          final GsonBuilder builder = new GsonBuilder();
          builder.setLenient();
          parsed = builder.create().fromJson(json, OrganizationUnitResponse.class);
        }
        catch (final Exception e)
        {
          parsed = null;
        }
      }
      else
      {
        parsed = null;
      }
      final OrganizationUnitResponse response = (OrganizationUnitResponse) parsed;
      if (response != null)
      {
        if (owner.fragment.asset != null)
        {
          // This mirrors the employee branch: the employee is removed and then the organization
          // unit is stored.
          owner.fragment.asset.setEmployee(null);
        }
        if (owner.fragment.asset != null)
        {
          owner.fragment.asset.organizationUnitProperty.setValue(Asset.propertyRefs[10], response);
        }
        name = response.organizationUnitName;
      }
    }
    // When parsing fails, name is still null, so the usage field is cleared instead of keeping its
    // old text.
    final TextView tvObjectUsage = (AppCompatTextView) owner.fragment.findViewCached(R.id.tvObjectUsage);
    tvObjectUsage.setText(name);
    return Unit.INSTANCE;
  }

  public ObjectUsageUpdater (final ObjectUsageLoader owner)
  {
    super(2);
    this.owner = owner;
  }

  public final ObjectUsageLoader owner;
};
