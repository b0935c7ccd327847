package talletra;

import java.util.Comparator;

/**
 * Orders Actors by draw order, lower first, so that an Actor with a
 * higher draw order is painted over one with a lower.
 *
 * @see Actor#setDrawOrder(int)
 */
class DrawOrderComparator implements Comparator<Actor>
{
	public int compare(Actor a, Actor b)
	{
		return Integer.compare(a.getDrawOrder(), b.getDrawOrder());
	}
}
