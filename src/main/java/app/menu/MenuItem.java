/*
 * Immutable value describing one menu row: an id, icon and title resource ids, and a selectable
 * flag. Equality, hashing and the text form are all computed over these four fields.
 */
package app.menu;

public final class MenuItem {
   public final int icon;
   public final int itemId;
   public final boolean selectable;
   public final int title;

   // bit 8 of the mask means selectable takes its default value, true
   public MenuItem(int itemId, int icon, int title, boolean selectable, int defaultsMask) {
      // Flag 8 in the mask overrides the passed selectable; e.g. mask 8 with false yields true,
      // while mask 0 keeps false.
      boolean isSelectable = (defaultsMask & 8) != 0 ? true : selectable;
      this.itemId = itemId;
      this.icon = icon;
      this.title = title;
      this.selectable = isSelectable;
   }

   public MenuItem(int itemId, int icon, int title, boolean selectable) {
      this.itemId = itemId;
      this.icon = icon;
      this.title = title;
      this.selectable = selectable;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Identity and a full match on all four fields both end at true; the labelled block routes
      // any other case to false.
      if(this != other) {
         same: {
            if(other instanceof MenuItem) {
               MenuItem otherItem = (MenuItem)other;
               if(this.itemId == otherItem.itemId && this.icon == otherItem.icon && this.title == otherItem.title && this.selectable == otherItem.selectable) {
                  break same;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public int hashCode() {
      int idHash = Integer.valueOf(this.itemId).hashCode();
      int iconHash = Integer.valueOf(this.icon).hashCode();
      int titleHash = Integer.valueOf(this.title).hashCode();
      boolean selectableValue = this.selectable;
      int selectableHash;
      if(selectableValue) {
         selectableHash = 1;
      } else {
         selectableHash = selectableValue?1:0;
      }

      // Combines the fields with multiplier 31 in the order id, icon, title, selectable; e.g. id
      // 1, icon 2, title 3 and selectable true give ((1*31+2)*31+3)*31+1 = 31807.
      return (titleHash + (iconHash + idHash * 31) * 31) * 31 + selectableHash;
   }

   @Override
   public String toString() {
      // Prints raw resource ids, e.g. MenuItem(id=1, icon=2, title=3, isSelectable=true).
      StringBuilder builder = new StringBuilder();
      builder.append("MenuItem(id=");
      builder.append(this.itemId);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", isSelectable=");
      builder.append(this.selectable);
      builder.append(")");
      return builder.toString();
   }
}
