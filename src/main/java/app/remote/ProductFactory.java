/*
 * Builds one Product from a product id and a product type. Two string resources are located by
 * names formed from the type plus decoded suffixes, in the app's package. The pid's entry in
 * productsJson supplies the price, stored under the type itself as key, along with an optional
 * prefix and suffix. defaultsJson supplies the pid, title and optional description, so the
 * Product's pid comes from defaultsJson, and the argument only selects the entry in productsJson.
 * Errors from any lookup are rethrown unchanged through sneakyThrow.
 */
package app.remote;

import android.content.Context;
import android.content.res.Resources;

import org.json.JSONObject;

import app.strings.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductFactory extends Lambda<Product> implements Function2<String, String, Product> {
    public final Context context;
    public final JSONObject defaultsJson;
    public final JSONObject productsJson;
    public final Resources resources;

    public ProductFactory(Resources resources, JSONObject productsJson, JSONObject defaultsJson, Context context, kotlin.jvm.internal.Ref.ObjectRef marker) {
        super(2);
        this.resources = resources;
        this.productsJson = productsJson;
        this.defaultsJson = defaultsJson;
        this.context = context;
    }

    @Override
    public final Product invoke(String pid, String productType) {
        try {
            String pidName = StringDecoder.decodeString(64);
            if (pid == null) {
                Intrinsics.checkNotNullParameter(null, pidName);
                throw null;
            }
            String productTypeName = StringDecoder.decodeString(65);
            if (productType == null) {
                Intrinsics.checkNotNullParameter(null, productTypeName);
                throw null;
            }
            // getIdentifier returns 0 when no resource matches, and getString(0) below then throws
            // Resources.NotFoundException.
            int subtitleId = this.resources.getIdentifier(g.c.b.a.a.a(productType).append(StringDecoder.decodeString(66)).toString(), StringDecoder.decodeString(67), this.context.getPackageName());
            int infoId = this.resources.getIdentifier(g.c.b.a.a.a(productType).append(StringDecoder.decodeString(68)).toString(), StringDecoder.decodeString(69), this.context.getPackageName());
            // getJSONObject and getString throw JSONException when the pid or key is absent,
            // whereas the optString calls below fall back to a decoded default.
            JSONObject productJson = this.productsJson.getJSONObject(pid);
            String defaultPid = this.defaultsJson.getString(StringDecoder.decodeString(70));
            Intrinsics.checkNotNullExpressionValue(defaultPid, StringDecoder.decodeString(71));
            String defaultTitle = this.defaultsJson.getString(StringDecoder.decodeString(72));
            Intrinsics.checkNotNullExpressionValue(defaultTitle, StringDecoder.decodeString(73));
            String subtitle = this.context.getString(subtitleId);
            Intrinsics.checkNotNullExpressionValue(subtitle, StringDecoder.decodeString(74));
            String info = this.context.getString(infoId);
            Intrinsics.checkNotNullExpressionValue(info, StringDecoder.decodeString(75));
            String description = this.defaultsJson.optString(StringDecoder.decodeString(76), StringDecoder.decodeString(77));
            Intrinsics.checkNotNullExpressionValue(description, StringDecoder.decodeString(78));
            // The type doubles as the price key, so one productsJson entry can hold a separate
            // price for each type.
            String price = productJson.getString(productType);
            Intrinsics.checkNotNullExpressionValue(price, StringDecoder.decodeString(79));
            String prefix = productJson.optString(StringDecoder.decodeString(80), StringDecoder.decodeString(81));
            Intrinsics.checkNotNullExpressionValue(prefix, StringDecoder.decodeString(82));
            String suffix = productJson.optString(StringDecoder.decodeString(83), StringDecoder.decodeString(84));
            Intrinsics.checkNotNullExpressionValue(suffix, StringDecoder.decodeString(85));
            return new Product(defaultPid, defaultTitle, subtitle, info, description, price, prefix, suffix);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
