/*
 * Holds six public, mutable text fields (app name, project, client, address, contact, note) with
 * value semantics: two instances are equal and hash alike when every field matches. The bitmask
 * constructor lets a caller fill only some fields and get "" for the rest, and the no-argument
 * constructor clears all six.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class HeadData {
   public String address;
   public String appName;
   public String client;
   public String contact;
   public String note;
   public String project;

   public HeadData() {
      // 63 is binary 111111, so all six default bits are set and every field starts as "" rather
      // than null.
      this(null, null, null, null, null, null, 63);
   }

   // each set bit in defaults replaces the matching argument with an empty string
   public HeadData(String appName, String project, String client, String address, String contact, String note, int defaults) {
      // For example, defaults = 6 (bits 2 and 4) replaces only project and client with "", and the
      // other four arguments are kept as passed, nulls included.
      if ((defaults & 1) != 0) {
         appName = "";
      }

      if ((defaults & 2) != 0) {
         project = "";
      }

      if ((defaults & 4) != 0) {
         client = "";
      }

      if ((defaults & 8) != 0) {
         address = "";
      }

      if ((defaults & 16) != 0) {
         contact = "";
      }

      if ((defaults & 32) != 0) {
         note = "";
      }

      // Where a bit is clear, the argument is stored as given, so fields can still be null.
      this.appName = appName;
      this.project = project;
      this.client = client;
      this.address = address;
      this.contact = contact;
      this.note = note;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once. Otherwise other must be a HeadData whose six
      // fields all match under null-tolerant comparison, where two nulls count as equal.
      if (this != other) {
         if (other instanceof HeadData) {
            HeadData data = (HeadData)other;
            if (Intrinsics.areEqual(this.appName, data.appName) && Intrinsics.areEqual(this.project, data.project) && Intrinsics.areEqual(this.client, data.client) && Intrinsics.areEqual(this.address, data.address) && Intrinsics.areEqual(this.contact, data.contact) && Intrinsics.areEqual(this.note, data.note)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // A null field contributes 0, so an all-null instance and an all-"" instance both hash to 0,
      // because the empty string's hash is 0.
      String value = this.appName;
      int noteHash = 0;
      int appNameHash;
      if (value != null) {
         appNameHash = value.hashCode();
      } else {
         appNameHash = 0;
      }

      value = this.project;
      int projectHash;
      if (value != null) {
         projectHash = value.hashCode();
      } else {
         projectHash = 0;
      }

      value = this.client;
      int clientHash;
      if (value != null) {
         clientHash = value.hashCode();
      } else {
         clientHash = 0;
      }

      value = this.address;
      int addressHash;
      if (value != null) {
         addressHash = value.hashCode();
      } else {
         addressHash = 0;
      }

      value = this.contact;
      int contactHash;
      if (value != null) {
         contactHash = value.hashCode();
      } else {
         contactHash = 0;
      }

      value = this.note;
      if (value != null) {
         noteHash = value.hashCode();
      }

      // Fields are folded in the order appName, project, client, address, contact, note with
      // multiplier 31, so moving a value to a different field usually changes the hash. Int
      // overflow wraps silently.
      return ((((appNameHash * 31 + projectHash) * 31 + clientHash) * 31 + addressHash) * 31 + contactHash) * 31 + noteHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The output reads like HeadData(appname=..., project=..., ...), and null fields print as
      // "null".
      builder.append("HeadData(appname=");
      builder.append(this.appName);
      builder.append(", project=");
      builder.append(this.project);
      builder.append(", client=");
      builder.append(this.client);
      builder.append(", address=");
      builder.append(this.address);
      builder.append(", contact=");
      builder.append(this.contact);
      builder.append(", note=");
      builder.append(this.note);
      builder.append(")");
      return builder.toString();
   }
}
