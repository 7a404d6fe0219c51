/*
 * Parses the customField JSON text of the AssetDetailOtherResponse it holds into an
 * AssetDetailOtherCustomField. It builds a fresh lenient Gson on every invoke call, and null,
 * empty or failing text gives null.
 */
package allocation.process;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CustomFieldLoader extends Lambda<AssetDetailOtherCustomField> implements Function0<AssetDetailOtherCustomField> {
    public final AssetDetailOtherResponse response;

    public CustomFieldLoader(AssetDetailOtherResponse response) {
        super(0);
        this.response = response;
    }

    @Override
    public final AssetDetailOtherCustomField invoke() {
        String str = this.response.customField;
        if (str == null) {
            return null;
        }
        if (str.length() != 0) {
            // Unparsable JSON yields no custom field object
            try {
                GsonBuilder gson = new GsonBuilder();
                // Lenient mode lets the parser accept some JSON that strict parsing rejects, such
                // as unquoted names.
                gson.setLenient();
                Gson parser = gson.create();
                return (AssetDetailOtherCustomField) parser.fromJson(str, AssetDetailOtherCustomField.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
