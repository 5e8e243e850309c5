/*
 * The four visibility levels a reflected callable can report through getVisibility.
 */
package reflect;

public enum Visibility {
   PUBLIC,
   PROTECTED,
   INTERNAL,
   PRIVATE;

   private Visibility() {
   }
}
