/*
 * Maps one product id to a Pair of that id and a list holding one Product per entry of types,
 * built by productFactory and kept in the order of types.
 */
package app.remote;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductMapLambda extends Lambda<kotlin.Pair<String, List<Product>>> implements Function1<String, kotlin.Pair<String, List<Product>>> {
    public final List types;
    public final ProductFactory productFactory;

    public ProductMapLambda(List types, ProductFactory productFactory) {
        super(1);
        this.types = types;
        this.productFactory = productFactory;
    }

    @Override
    public kotlin.Pair<String, List<Product>> invoke(String pid) {
        Iterable iterable = this.types;
        Collection products = new ArrayList<>(ViewUtils.collectionSizeOrDefault(iterable, 10));
        for (String type : (Iterable<String>) iterable) {
            ProductFactory productFactory = this.productFactory;
            // The null check runs inside the loop, so with an empty types list a null pid passes
            // unchecked and comes back paired with an empty list.
            Intrinsics.checkNotNullExpressionValue(pid, StringDecoder.decodeString(6));
            products.add(productFactory.invoke(pid, type));
        }
        return new kotlin.Pair<String, List<Product>>(pid, (List) products);
    }
}
