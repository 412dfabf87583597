// Stand-in for Cardinal Components' ComponentFactory: creates one component for one provider.
package org.ladysnake.cca.api.v3.component;

@FunctionalInterface
public interface ComponentFactory<T, C extends Component> {
	C createComponent(T provider);
}
