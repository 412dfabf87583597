// Stand-in for Polymer's PolymerClientDecoded.
package eu.pb4.polymer.core.api.utils;

public interface PolymerClientDecoded {
}
