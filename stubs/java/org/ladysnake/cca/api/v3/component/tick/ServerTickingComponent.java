// Stand-in for Cardinal Components' ServerTickingComponent.
package org.ladysnake.cca.api.v3.component.tick;

import org.ladysnake.cca.api.v3.component.Component;

public interface ServerTickingComponent extends Component {
	void serverTick();
}
