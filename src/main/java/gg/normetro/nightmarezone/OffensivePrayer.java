package gg.normetro.nightmarezone;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.Prayer;

@Getter
@RequiredArgsConstructor
public enum OffensivePrayer
{
	ULTIMATE_STRENGTH(Prayer.ULTIMATE_STRENGTH),
	CHIVALRY(Prayer.CHIVALRY),
	PIETY(Prayer.PIETY);

	private final Prayer prayer;
}
