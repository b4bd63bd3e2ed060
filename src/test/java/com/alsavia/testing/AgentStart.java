package com.alsavia.testing;

import org.robolectric.annotation.Config;

/**
 * The agent program's start command (README): Start's run and typed steps, under the agent program's Application,
 * which supports the agent and the client configurations (the launcher asks first which app to be). AppDriver points
 * both configurations' hosts at the web service stand-in.
 */
@Config(application = com.garvanor.AppNavicaAgent.class)
public class AgentStart extends Start {
}
