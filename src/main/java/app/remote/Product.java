package app.remote;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value holding eight strings, all of which the constructor requires to be non-null.
 * equals, hashCode and toString all cover the same eight fields, so two instances match only when
 * every field matches. Only five of the fields have getters.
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
     * Every null check runs before any field is assigned, so a rejected call leaves no partly
     * built object. The first null argument in parameter order is the one reported.
     */
    public Product(String pid, String title, String subtitle, String info, String description, String price, String prefix, String suffix) {
        if (pid == null) {
            Intrinsics.checkNotNullParameter(null, "pid");
            throw null;
        }
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        if (subtitle == null) {
            Intrinsics.checkNotNullParameter(null, "subtitle");
            throw null;
        }
        if (info == null) {
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }
        if (description == null) {
            Intrinsics.checkNotNullParameter(null, "description");
            throw null;
        }
        if (price == null) {
            Intrinsics.checkNotNullParameter(null, "price");
            throw null;
        }
        if (prefix == null) {
            Intrinsics.checkNotNullParameter(null, "prefix");
            throw null;
        }
        if (suffix == null) {
            Intrinsics.checkNotNullParameter(null, "suffix");
            throw null;
        }
        this.pid = pid;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
        this.description = description;
        this.price = price;
        this.prefix = prefix;
        this.suffix = suffix;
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
    public boolean equals(Object other) {
        // The same reference is equal at once, and a non-Product or null is unequal. Otherwise all
        // eight fields must match, so two products differing only in price are unequal.
        if (this != other) {
            if (other instanceof Product) {
                Product product = (Product) other;
                if (!Intrinsics.areEqual(this.pid, product.pid) || !Intrinsics.areEqual(this.title, product.title)
                        || !Intrinsics.areEqual(this.subtitle, product.subtitle) || !Intrinsics.areEqual(this.info, product.info)
                        || !Intrinsics.areEqual(this.description, product.description) || !Intrinsics.areEqual(this.price, product.price)
                        || !Intrinsics.areEqual(this.prefix, product.prefix) || !Intrinsics.areEqual(this.suffix, product.suffix)) {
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
        // Uses a 31-based polynomial over the fields in constructor order. For pid "a" and every
        // other field empty, the pid hash 97 is multiplied by 31 seven times, wrapping on int
        // overflow, since each empty string adds 0. The null branches yield 0 but never fire,
        // because the constructor rejects null.
        String pid = this.pid;
        int suffixHash = 0;
        int hashAfterPid = (pid != null ? pid.hashCode() : 0) * 31;
        String title = this.title;
        int hashAfterTitle = (hashAfterPid + (title != null ? title.hashCode() : 0)) * 31;
        String subtitle = this.subtitle;
        int hashAfterSubtitle = (hashAfterTitle + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        String info = this.info;
        int hashAfterInfo = (hashAfterSubtitle + (info != null ? info.hashCode() : 0)) * 31;
        String description = this.description;
        int hashAfterDescription = (hashAfterInfo + (description != null ? description.hashCode() : 0)) * 31;
        String price = this.price;
        int hashAfterPrice = (hashAfterDescription + (price != null ? price.hashCode() : 0)) * 31;
        String prefix = this.prefix;
        int hashAfterPrefix = (hashAfterPrice + (prefix != null ? prefix.hashCode() : 0)) * 31;
        String suffix = this.suffix;
        if (suffix != null) {
            suffixHash = suffix.hashCode();
        }
        return hashAfterPrefix + suffixHash;
    }

    @Override
    public String toString() {
        // Labels each of the eight fields with its name, in constructor order, and closes with a
        // parenthesis.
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
