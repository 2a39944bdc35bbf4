// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.util.modifier;

import java.util.ArrayList;

/** Listener bookkeeping shared by all modifiers: started fires on the first update, finished once. */
public abstract class BaseModifier<T> implements IModifier<T> {
	private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();
	private boolean mStarted;
	protected boolean mFinished;

	public BaseModifier() {
	}

	public BaseModifier(final IModifierListener<T> pModifierListener) {
		this.addModifierListener(pModifierListener);
	}

	@Override
	public void addModifierListener(final IModifierListener<T> pModifierListener) {
		if (pModifierListener != null) {
			this.mModifierListeners.add(pModifierListener);
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
	}

	/** Calls onModifierStarted(pItem) and the listeners the first time it is called after a reset. */
	protected void startIfNeeded(final T pItem) {
		if (!this.mStarted) {
			this.mStarted = true;
			this.onManagedInitialize(pItem);
			for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
				listener.onModifierStarted(this, pItem);
			}
		}
	}

	protected void finish(final T pItem) {
		this.mFinished = true;
		for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
			listener.onModifierFinished(this, pItem);
		}
	}

	protected void onManagedInitialize(final T pItem) {
	}
}
