/*
 * Groups the services used for configuration: repository, file utility, analytics sender, executor
 * and Gson. It also keeps mutable slots for a token and two cookies. The constructor registers the
 * repository in the SessionCache singleton under ConfigOptions.KEY, so building a store has that
 * side effect.
 */
package com.vungle.warren;

import analytics.AnalyticsSender;

import com.google.gson.Gson;
import com.vungle.warren.model.Cookie;
import com.vungle.warren.utility.ConfigOptions;
import com.vungle.warren.utility.FileUtil;

import persistence.Repository;
import tasks.ExecutorService;

public final class ConfigStore {
    public final ExecutorService executor;
    /**
     * The token and both cookies start null, because the constructor never sets them.
     */
    public String token;
    public final Gson gson;
    public final FileUtil fileUtil;
    public Cookie incentivizedCookie;
    public Cookie                  mConfigCookie;
    public final Repository repository;
    public final AnalyticsSender   sender;

    public ConfigStore(Repository repository, FileUtil fileUtil, AnalyticsSender sender, ExecutorService executor, Gson gson, ConfigOptions configOptions) {
        this.gson = gson;
        this.fileUtil = fileUtil;
        this.repository = repository;
        this.sender = sender;
        this.executor = executor;
        SessionCache.getInstance().put(ConfigOptions.KEY, repository);
    }
}
