// Stand-in for Mojang's session server: serves the profiles it is given on loopback, at /session/minecraft/profile/<uuid>.
package com.mojang.authlib;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.authlib.properties.Property;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SessionServer implements AutoCloseable {
	private final Map<UUID, GameProfile> profiles = new ConcurrentHashMap<>();
	private final HttpServer server;

	public SessionServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/session/minecraft/profile/", this::handle);
		server.start();
	}

	public String address() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
	}

	public void add(GameProfile profile) {
		profiles.put(profile.getId(), profile);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		GameProfile profile;
		try {
			// Only the dashed UUID form parses here; an undashed id, which Mojang's session server
			// also accepts, fails UUID.fromString and gets the empty 204 reply.
			profile = profiles.get(UUID.fromString(path.substring(path.lastIndexOf('/') + 1)));
		} catch (IllegalArgumentException e) {
			profile = null;
		}
		if (profile == null) {
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
			return;
		}
		JsonObject json = new JsonObject();
		json.addProperty("id", profile.getId().toString().replace("-", ""));
		json.addProperty("name", profile.getName());
		JsonArray properties = new JsonArray();
		for (Property property : profile.getProperties().values()) {
			JsonObject p = new JsonObject();
			p.addProperty("name", property.name());
			p.addProperty("value", property.value());
			if ("unsigned=false".equals(exchange.getRequestURI().getQuery())) p.addProperty("signature", property.signature());
			properties.add(p);
		}
		json.add("properties", properties);
		byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
