// Stand-in for androidx's ViewPropertyAnimatorCompat, the value type of ViewHelper.animatorMap
// (MaterialButtonHelper only names the type).
package viewcompat;

public final class ViewAnimation {
}
