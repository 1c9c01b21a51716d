package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.callback.GotoCallbackInfo;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.callback.PositionCallbackInfo;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * A cache of positions registered for callbacks, saved in a list.
 */
/* package private */class CallbackListStore implements DataStoreObject
{
    /**
     * Needed to write and read the nested position objects.
     */
    final ReaderSDK readerSdk;
    List callbacks;
    /**
     * Starts true for a list created with callbacks so it is written out; a list built for reading
     * starts false.
     */
    transient boolean dirty;
    private final BookPositionCache owner;

    /**
     * Constructs a cache of callbacks.
     * @param owner Cache whose store name this object is saved under.
     * @param readerSdk SDK used to persist positions.
     * @param callbacks Initial list of callbacks.
     */
    public CallbackListStore(BookPositionCache owner, ReaderSDK readerSdk, Collection callbacks)
    {
        this.owner = owner;
        this.callbacks = new ArrayList(callbacks);
        this.dirty = true;
        this.readerSdk = readerSdk;
    }
    
    /**
     * Leaves callbacks null until readFrom fills it, so no other method may be called first.
     */
    public CallbackListStore(BookPositionCache owner, ReaderSDK readerSdk)
    {
        this.owner = owner;
        this.readerSdk = readerSdk;
    }

    public synchronized void removeCallback(NavigationCallbackInfo callback)
    {
        for (int i = 0; i < callbacks.size(); i++)
        {
            if ( callbacks.get(i).equals(callback) )
            {
                callbacks.remove(i);
                dirty = true;
                return;
            }
        }
    }

    /**
     * Remove all callbacks registered to an ACX.
     * @param acxId ID of the ACX whose callbacks should be removed.
     */
    public synchronized void removeCallbacksForAcx(String acxId)
    {
        // i is decremented after each removal so the element shifted into slot i is not skipped.
        for (int i = 0; i < callbacks.size(); i++)
        {
            NavigationCallbackInfo callbackInfo = (NavigationCallbackInfo) callbacks
                    .get(i);
            if (callbackInfo.getAcxId().equals(acxId))
            {
                callbacks.remove(i);
                i--;
                dirty = true;
            }
        }
    }

    /**
     * Remove all ACXs.
     */
    public synchronized void clearCallbacks()
    {
        if (!callbacks.isEmpty())
        {
            callbacks.clear();
            dirty = true;
        }
    }

    /**
     * Adds a callback to the list. If it's already there with the same enabled state, this method does nothing.
     * @param callback callback to add
     */
    public synchronized void addCallback(NavigationCallbackInfo callback)
    {
        // Matching is by equals; an equal entry is replaced only when its enabled flag differs, so
        // an unchanged re-add does not mark the store dirty.
        for (int i = 0; i < callbacks.size(); i++)
        {
            if (callback.equals(callbacks.get(i)))
            {
                // already registered; replace it only if the enabled state changed.
            	if (callback.isEnabled() != ((NavigationCallbackInfo)callbacks.get(i)).isEnabled() )
            	{
            		dirty = true;
            		callbacks.set(i, callback);
            	}
                return;
            }
        }
        this.dirty = true;
        this.callbacks.add(callback);
    }

    /**
     * Gets the list of callbacks.
     * @return list of callbacks.
     */
    public Collection getCallbacks()
    {
        return callbacks;
    }

    public String getFactoryName()
    {
        return owner.getStoreName();
    }

    public synchronized boolean isDirty()
    {
        return this.dirty;
    }

    public synchronized void setDirty(boolean isDirty)
    {
        this.dirty = isDirty;
    }

    /**
     * Record layout is count, then per callback acxId, type, enabled, and a payload chosen by
     * type. readFrom must read the same fields in the same order.
     */
    public synchronized void writeTo(ReaderDataOutput output) throws IOException
    {
        output.writeInt(callbacks.size());
        for (int i = 0; i < callbacks.size(); i++)
        {
            NavigationCallbackInfo info = (NavigationCallbackInfo) callbacks
                    .get(i);
            output.writeUTF(info.getAcxId());
            output.writeInt(info.getType());
            output.writeBoolean(info.isEnabled());
            if (info.getType() == NavigationCallbackInfo.TYPE_POSITION)
            {
                output.writeObject(new BookPositionStore((Position) info.getPayload(),
                        readerSdk));
            }
            else if (info.getType() == NavigationCallbackInfo.TYPE_GOTO)
            {
                // Callbacks of any other type are written without a payload, and readFrom drops
                // them, which still keeps the stream aligned.
                output.writeUTF((String) info.getPayload());
            }
        }
    }

    public synchronized void readFrom(ReaderDataInput input, Object book, HashMap refIds) throws IOException
    {
        int cbCount = input.readInt();
        // The count comes from the stream; a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        callbacks = new ArrayList(cbCount);
        for (int i = 0; i < cbCount; i++)
        {
            String acxId = input.readUTF();
            int type = input.readInt();
            boolean enabled = input.readBoolean();
            if (NavigationCallbackInfo.TYPE_POSITION == type)
            {
                BookPositionStore ps = (BookPositionStore) input.readObject(book,
                        refIds);

                callbacks.add(new PositionCallbackInfo(acxId, enabled, 
                        ps.getPosition()));
            }
            else if (NavigationCallbackInfo.TYPE_GOTO == type)
            {
                callbacks.add(new GotoCallbackInfo(acxId, enabled, input.readUTF()));
            }
        }
    }

}
