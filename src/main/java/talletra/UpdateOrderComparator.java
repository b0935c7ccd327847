package talletra;

import java.util.Comparator;

/**
 * Orders Actors by update order, lower first, so that an Actor with a
 * lower update order is updated earlier in each frame.
 *
 * @see Actor#setUpdateOrder(int)
 */
class UpdateOrderComparator implements Comparator<Actor>
{
	public int compare(Actor a, Actor b)
	{
		return Integer.compare(a.getUpdateOrder(), b.getUpdateOrder());
	}
}
