// Stand-in for Polymer's PolymerKeepModel.
package eu.pb4.polymer.core.api.utils;

public interface PolymerKeepModel {
}
