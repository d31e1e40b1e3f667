/*
 * Records a frame's main-frame flag, extended state, centering, position, size and visibility as a
 * serializable value. The fields are boxed, and each getter maps a null field to a default: false,
 * Frame.NORMAL or -1, where -1 means an unrecorded position or size. Size is kept only for a
 * NORMAL frame, and equality and hashing ignore visibility for a main frame.
 */
package com.talvetro.mvc;

import java.awt.Frame;
import java.io.Serializable;
import java.util.Objects;

public class FrameState implements Serializable
{

    private static final long serialVersionUID = 2649843186461481313L;
    private Boolean mIsMainFrame = false;
    /**
     * The default 0 is the value of Frame.NORMAL.
     */
    private Integer mExtendedState = 0;//Frame.NORMAL;
    private Boolean mIsCentered = false;
    /**
     * -1 marks position and size as not recorded.
     */
    private Integer mPositionX = -1;
    private Integer mPositionY = -1;
    private Integer mSizeX = -1;
    private Integer mSizeY = -1;
    private Boolean mVisible = false;

    public FrameState()
    {
    }

    /**
     * Captures a live frame; a maximized or iconified frame gets size -1 through setState.
     */
    public FrameState(BasisFrame frame, boolean isMainFrame)
    {
        setState(isMainFrame, frame.getExtendedState(), frame.isCentered(),
                frame.getX(), frame.getY(), frame.getSize().width, frame.getSize().height, frame.isVisible());
    }

    public FrameState(boolean isMainFrame, int extendedState, boolean isCentered, int positionX, int positionY, int sizeX, int sizeY, boolean visible)
    {
        setState(isMainFrame, extendedState, isCentered, positionX, positionY, sizeX, sizeY, visible);
    }

    /**
     * A null source leaves every field at its default.
     */
    public FrameState(FrameState state)
    {
        if (state != null)
        {
            setState(state.isMainFrame(),
                    state.getExtendedState(),
                    state.isCentered(),
                    state.getPositionX(),
                    state.getPositionY(), state.getSizeX(),
                    state.getSizeY(), state.isVisible());
        }
    }

    private void setState(boolean isMainFrame, int extendedState, boolean isCentered, int positionX, int positionY, int sizeX, int sizeY, boolean visible)
    {
        mIsMainFrame = isMainFrame;
        mExtendedState = extendedState;
        mIsCentered = isCentered;
        mPositionX = positionX;
        mPositionY = positionY;
        // Any state other than NORMAL discards the size: MAXIMIZED_BOTH, which is 6, stores -1 for
        // both dimensions, while the position is kept.
        mSizeX = (mExtendedState != Frame.NORMAL) ? -1 : sizeX;
        mSizeY = (mExtendedState != Frame.NORMAL) ? -1 : sizeY;
        mVisible = visible;
    }

    public void setExtendedState(int extendedState)
    {
        // Unlike setState, this leaves the stored size unchanged.
        mExtendedState = extendedState;
    }

    public void setVisible(boolean visible)
    {
        mVisible = visible;
    }

    public boolean isMainFrame()
    {
        if (mIsMainFrame != null)
        {
            return mIsMainFrame;
        }
        return false;
    }

    public int getExtendedState()
    {
        if (mExtendedState != null)
        {
            return mExtendedState;
        }
        return Frame.NORMAL;
    }

    public int getExtendedState_uniconified()
    {
        // Clears the ICONIFIED bit and keeps the rest: ICONIFIED | MAXIMIZED_BOTH, 1 | 6 = 7,
        // becomes 6, and a plain iconified frame becomes NORMAL.
        return getExtendedState() & ~Frame.ICONIFIED;
    }

    public boolean isCentered()
    {
        if (mIsCentered != null)
        {
            return mIsCentered;
        }
        return false;
    }

    public int getPositionX()
    {
        if (mPositionX != null)
        {
            return mPositionX;
        }
        return -1;
    }

    public int getPositionY()
    {
        if (mPositionY != null)
        {
            return mPositionY;
        }
        return -1;
    }

    public int getSizeX()
    {
        if (mSizeX != null)
        {
            return mSizeX;
        }
        return -1;
    }

    public int getSizeY()
    {
        if (mSizeY != null)
        {
            return mSizeY;
        }
        return -1;
    }

    public boolean isVisible()
    {
        if (mVisible != null)
        {
            return mVisible;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int hash = 5;
        hash = 59 * hash + Objects.hashCode(this.mIsMainFrame);
        hash = 59 * hash + Objects.hashCode(this.mExtendedState);
        hash = 59 * hash + Objects.hashCode(this.mIsCentered);
        hash = 59 * hash + Objects.hashCode(this.mPositionX);
        hash = 59 * hash + Objects.hashCode(this.mPositionY);
        hash = 59 * hash + Objects.hashCode(this.mSizeX);
        hash = 59 * hash + Objects.hashCode(this.mSizeY);
        // For a main frame, visibility is replaced by a constant, matching equals, which skips
        // visibility in that case.
        hash = 59 * hash + Objects.hashCode(isMainFrame() ? true : this.mVisible);
        return hash;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final FrameState other = (FrameState) obj;
        if (!Objects.equals(this.mIsMainFrame, other.mIsMainFrame))
        {
            return false;
        }
        if (!Objects.equals(this.mExtendedState, other.mExtendedState))
        {
            return false;
        }
        if (!Objects.equals(this.mIsCentered, other.mIsCentered))
        {
            return false;
        }
        if (!Objects.equals(this.mPositionX, other.mPositionX))
        {
            return false;
        }
        if (!Objects.equals(this.mPositionY, other.mPositionY))
        {
            return false;
        }
        if (!Objects.equals(this.mSizeX, other.mSizeX))
        {
            return false;
        }
        if (!Objects.equals(this.mSizeY, other.mSizeY))
        {
            return false;
        }
        // Visibility counts only when this state is not a main frame; the first check has already
        // ensured both states share the same main-frame flag.
        if (!isMainFrame()
                && !Objects.equals(this.mVisible, other.mVisible))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        // Prints the raw fields, so a null value shows as null rather than as the getter's
        // default.
        String out = "FrameState: ";
        out += "\n\tis Main Frame: " + mIsMainFrame;
        out += "\n\textended state: " + mExtendedState;
        out += "\n\tis centered: " + mIsCentered;
        out += "\n\tposition X: " + mPositionX;
        out += "\n\tposition Y: " + mPositionY;
        out += "\n\tsize X: " + mSizeX;
        out += "\n\tsize Y: " + mSizeY;
        out += "\n\tvisible: " + mVisible;
        return out;
    }
}
