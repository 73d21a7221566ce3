// Stand-in for the host, not the real code.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.*;

public interface Component extends Message {
	Style getStyle();
	List<Component> getSiblings();
	MutableComponent m_6881_();
	static MutableComponent m_237113_(String text) { return new MutableComponent(text, false, Style.EMPTY, new ArrayList<>()); }
	static MutableComponent m_237115_(String key) { return new MutableComponent(key, true, Style.EMPTY, new ArrayList<>()); }
}
