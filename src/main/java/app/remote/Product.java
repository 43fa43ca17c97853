package app.remote;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value object with eight required strings. equals, hashCode and toString all cover the same eight
 * fields.
 */
public final class Product {
    public final String description;
    public final String info;
    public final String pid;
    public final String price;
    public final String prefix;
    public final String subtitle;
    public final String suffix;
    public final String title;

    /**
     * Arguments map in order to pid, title, subtitle, info, description, price, prefix and suffix.
     * A null argument aborts construction before any field is set.
     */
    public Product(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "pid");
            throw null;
        }
        if (str2 == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        if (str3 == null) {
            Intrinsics.checkNotNullParameter(null, "subtitle");
            throw null;
        }
        if (str4 == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }
        if (str5 == null) {
            Intrinsics.checkNotNullParameter(null, "description");
            throw null;
        }
        if (str6 == null) {
            Intrinsics.checkNotNullParameter(null, "price");
            throw null;
        }
        if (str7 == null) {
            Intrinsics.checkNotNullParameter(null, "prefix");
            throw null;
        }
        if (str8 == null) {
            Intrinsics.checkNotNullParameter(null, "suffix");
            throw null;
        }
        this.pid = str;
        this.title = str2;
        this.subtitle = str3;
        this.info = str4;
        this.description = str5;
        this.price = str6;
        this.prefix = str7;
        this.suffix = str8;
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks identity first, then type, then compares all eight strings. A Product never
        // equals an object of another class.
        if (this != obj) {
            if (obj instanceof Product) {
                Product product = (Product) obj;
                if (!Intrinsics.areEqual((Object) this.pid, (Object) product.pid) || !Intrinsics.areEqual((Object) this.title, (Object) product.title)
                        || !Intrinsics.areEqual((Object) this.subtitle, (Object) product.subtitle) || !Intrinsics.areEqual((Object) this.info, (Object) product.info)
                        || !Intrinsics.areEqual((Object) this.description, (Object) product.description) || !Intrinsics.areEqual((Object) this.price, (Object) product.price)
                        || !Intrinsics.areEqual((Object) this.prefix, (Object) product.prefix) || !Intrinsics.areEqual((Object) this.suffix, (Object) product.suffix)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all eight fields with multiplier 31 in the same order equals compares them, so
        // equal products hash equally. A field added to equals must be added here too.
        String str = this.pid;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.subtitle;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.info;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.description;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.price;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.prefix;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.suffix;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public String toString() {
        // Output lists every field, including description, which has no getter.
        StringBuilder builder = g.c.b.a.a.a("Product(pid=");
        builder.append(this.pid);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", info=");
        builder.append(this.info);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", prefix=");
        builder.append(this.prefix);
        builder.append(", suffix=");
        return g.c.b.a.a.a(builder, this.suffix, ")");
    }
}
