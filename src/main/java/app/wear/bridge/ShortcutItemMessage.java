/*
 * Immutable value holding a shortcut's type, localized title and icon, any of which may be null,
 * compared field by field so messages with equal strings are equal and hash alike.
 */
package app.wear.bridge;

import objects.OverlayConfig;
import common.HashUtil;

public final class ShortcutItemMessage {

   public final String type;
   public final String localizedTitle;
   public final String icon;

   public ShortcutItemMessage(String type, String localizedTitle, String icon) {
      this.type = type;
      this.localizedTitle = localizedTitle;
      this.icon = icon;
   }

   @Override
   public final boolean equals(Object other) {
      // Needs the exact same runtime class, so a subclass instance never matches; the same
      // reference skips the field checks.
      if (other != null && this.getClass().equals(other.getClass())) {
         if (this != other) {
            ShortcutItemMessage message = (ShortcutItemMessage)other;
            if (!OverlayConfig.equalsOrBothNull(this.type, message.type)) {
               return false;
            }

            if (!OverlayConfig.equalsOrBothNull(this.localizedTitle, message.localizedTitle)) {
               return false;
            }

            if (!OverlayConfig.equalsOrBothNull(this.icon, message.icon)) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the class hash with each field's hash by multiplying by 31, using the same three
      // fields as equals so equal messages hash equally.
      return ((this.getClass().hashCode() * 31 + OverlayConfig.hashOf(this.type)) * 31 + OverlayConfig.hashOf(this.localizedTitle)) * 31 + OverlayConfig.hashOf(this.icon);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ShortcutItemMessage(type=");
      builder.append(this.type);
      builder.append(", localizedTitle=");
      builder.append(this.localizedTitle);
      builder.append(", icon=");
      return HashUtil.appendTail(builder, this.icon, ")");
   }
}
