/*
 * Turns a parsed world list into World objects. read walks the array by index. readWorld copies
 * each element's fields out of the shared Json by dotted key paths, converting the featured
 * timestamp to display text on the way.
 */
package sollelor.legitibrowser.wrapper;

import java.util.LinkedList;

import sollelor.jsonparser.Json;
import sollelor.legitibrowser.util.Misc;

/**
 * Builds the World list from a parsed world list response: a JSON array of world objects.
 */
public class WorldParser {
    /**
     * The whole parsed response; every lookup is a path from its root, such as "2.name".
     */
    private final Json json;

    public WorldParser(Json json) {
        this.json = json;
    }

    /**
     * Elements are read by index path ("0.uuid", "1.uuid", ...) until the first index without a
     * uuid. Every world carries all the keys that readWorld reads.
     */
    public LinkedList<World> read() {
        LinkedList<World> worlds = new LinkedList<>();

        // An empty array, or a response with no "0.uuid", gives an empty list.
        int index = 0;
        String uuid = json.findString(index + ".uuid");
        // The walk stops at the first index without a uuid, so elements after a gap are not read.
        // The list keeps the response's order.
        while (uuid != null) {
            // The prefix carries its trailing dot, so readWorld only appends the key name: index 1
            // gives "1.", then "1.name".
            worlds.add(readWorld(index + ".", uuid));
            index++;
            uuid = json.findString(index + ".uuid");
        }

        return worlds;
    }

    private World readWorld(String prefix, String uuid) {
        World world = new World();
        // Reuses the uuid that read already found instead of looking it up again.
        world.worldId = uuid;
        world.name = json.findString(prefix + "name");
        world.description = json.findString(prefix + "description");
        world.icon = json.findString(prefix + "icon");
        world.ownerName = json.findString(prefix + "owner_name");
        world.ownerUUID = json.findString(prefix + "owner_uuid");
        world.playerCount = json.findInt(prefix + "player_count");
        world.maxPlayers = json.findInt(prefix + "max_players");
        world.votes = json.findInt(prefix + "votes");
        world.visits = json.findInt(prefix + "visits");
        world.online = json.findBoolean(prefix + "online");
        world.enforceWhitelist = json.findBoolean(prefix + "enforce_whitelist");
        world.version = json.findString(prefix + "version");
        world.resourcePackURL = json.findString(prefix + "resource_pack_url");
        world.creationDate = json.findString(prefix + "creation_date");
        world.creationTimestamp = json.findLong(prefix + "creation_timestamp");
        // -1 stands for never featured, which unixTimeSecondsToString gives as "Never".
        world.featuredDate = Misc.unixTimeSecondsToString(json.findLong(prefix + "featured_timestamp"));
        // Stored as unix seconds, which World.isOutdated compares against the clock.
        world.lastScrapeTime = json.findLong(prefix + "last_scrape");
        return world;
    }
}
