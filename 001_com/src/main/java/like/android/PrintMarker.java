/*
 * Empty marker interface that declares no methods.
 */
package like.android;

public interface PrintMarker {

}
